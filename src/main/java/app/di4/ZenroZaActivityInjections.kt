package app.di4

import app.location.LocaleSetting
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
import messaging.MessageThreadIntents
import solvira.MemoPresenterFactory
import solvira.MemoStateFactory
import telvavia.countryselect.ActionDispatcherHolder
import telvavia.countryselect.CountrySelectDeps

/**
 * The members that the activity component sets on the candidate edit form's Hilt screens: the
 * country picker and the memo editor. Each action creator gets its own dispatcher on the screen's
 * instance id, which the screen's store listens to.
 */
object ZenroZaActivityInjections {

  fun inject(component: ActivityCImpl, activity: SelectCountryActivity) {
    activity.localeSetting = LocaleSetting(0)
    activity.countryItems = ActionDispatcherHolder(component.createDispatcher())
    activity.countryList = CountrySelectDeps(
      component.createDispatcher(),
      MessageThreadIntents(component.appComponent.contextProvider.get()),
    )
  }

  fun inject(component: ActivityCImpl, activity: VallaNixMemoActivity) {
    activity.initActionCreator = MemoPresenterFactory(component.createDispatcher())
    activity.actionHandler = MemoStateFactory(component.createDispatcher())
  }
}
