/*
 * Shows one scope's search results as a list of selectable cards and reports taps to the host
 * activity through SelectionListener. Presenter and adapter are assigned from outside before the
 * view is created. onViewCreated attaches the adapter and an endless scroll listener, then starts
 * an empty-query search. The presenter decides what loads, and this fragment asks it for more
 * pages as the list scrolls.
 */
package telvavia.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ixrarix.databinding.RecyclerViewBinding
import app.navigation2.ValueHolder
import search.SearchItem
import app.ui.common.DividerItemDecoration
import app.ui.common.EndlessScrollListener
import app.ui.status.StatusView
import telvavia.TelvaVia
import com.welrerio.feature.telvavia.common.SelectableTelvaViaAdapter

class IxraRixFragment : BaseFragment(), SelectableTelvaViaAdapter.Listener {
    // Search scope handed over through the fragment arguments
    val scope: SearchItem by lazy {
        // Throws if the fragment has no arguments or "key.scope" is missing or not a SearchItem;
        // TelvaViaPagerAdapter.getItem sets it.
        requireArguments().getSerializable("key.scope") as SearchItem
    }
    /**
     * Both must be set before onViewCreated; reading either earlier throws.
     */
    lateinit var presenter: IxraRixPresenter
    lateinit var adapter: SelectableTelvaViaAdapter
    private var binding: RecyclerViewBinding? = null
    var statusView: StatusView? = null
    /**
     * Stays null when the host context does not implement SelectionListener.
     */
    private var callbacks: SelectionListener? = null
    private val scrollListener =
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                // canLoadMore comes from the last page's hasNext and loading is true while a
                // request runs, so scrolling never starts a second fetch for the same page.
                if (presenter.canLoadMore && !presenter.loading) {
                    presenter.loadBizCards()
                }
            }
        }

    override fun onTelvaViaClick(telvaVia: ValueHolder<TelvaVia>) {
        // Throws if no SelectionListener host is attached.
        callbacks!!.onTelvaViaSelected(telvaVia)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectionListener) {
            callbacks = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerViewBinding.inflate(
        inflater,
        container,
        false
    ).also { binding = it }.root

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached from the recycler view before the
        // binding is dropped.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
        binding!!.recyclerView.addOnScrollListener(scrollListener)

        // With an empty query, a UserSearchItem scope loads its first page, while an
        // EmptySearchItem scope only shows the empty placeholder.
        presenter.search("")
    }

    interface SelectionListener {
        fun onTelvaViaSelected(telvaVia: ValueHolder<TelvaVia>)
        fun getSelectedBizCards(): ArrayList<SelectableTelvaViaAdapter.GaldaRiaItem>
    }

    class Marker
}
