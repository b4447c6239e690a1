package imageurl

// The image loader's URL model under the name the card image URL builder returns.
typealias BizCardImageUrl = app.image.ImageUrl
