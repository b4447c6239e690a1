package searchqueries

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.appcompat.queryTextChanges

/** RxBinding's query text changes of this search field. */
fun SearchView.queryChanges(): InitialValueObservable<CharSequence> = queryTextChanges()
