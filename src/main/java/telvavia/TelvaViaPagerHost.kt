package telvavia

import app.navigation2.ValueHolder
import app.ui.callbacks2.GaldaRiaItem

/** A screen hosting the card selection pager: it knows which cards are picked and hears taps. */
interface TelvaViaPagerHost {

    interface SelectionListener {
        fun getSelectedTelvaViaIds(): ArrayList<String>

        fun onTelvaViaClicked(telvaVia: ValueHolder<GaldaRiaItem>)
    }
}
