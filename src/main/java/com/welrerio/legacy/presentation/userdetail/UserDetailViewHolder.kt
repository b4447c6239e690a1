package com.welrerio.legacy.presentation.userdetail

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFamiliarCompanyBinding
import app.image.ImageLoader

/**
 * Row holder that keeps the item binding and the listener for its events.
 */
class UserDetailViewHolder(
    val binding: ItemFamiliarCompanyBinding,
    val itemListener: ImageLoader
) : RecyclerView.ViewHolder(binding.root)
