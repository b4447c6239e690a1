package com.welrerio.legacy.presentation.userdetail

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFamiliarCompanyBinding
import app.image.ImageLoader

/**
 * Row holder that keeps the item binding and the image loader for its logo.
 */
class UserDetailViewHolder(
    val binding: ItemFamiliarCompanyBinding,
    val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root)
