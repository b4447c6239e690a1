package com.welrerio.legacy.presentation.userdetail

import androidx.recyclerview.widget.RecyclerView
import databinding.FinanceAndPerformanceInfoChildItemBinding
import listener.UserDetailItemListener

/**
 * Row holder that keeps the item binding and the listener for its events.
 */
class UserDetailViewHolder(
    val binding: FinanceAndPerformanceInfoChildItemBinding,
    val itemListener: UserDetailItemListener
) : RecyclerView.ViewHolder(binding.root)
