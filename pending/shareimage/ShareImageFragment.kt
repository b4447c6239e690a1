package shareimage

// The share image preview dialog: the fragment that keeps the image key under "IMAGE_KEY".
typealias ShareImageFragment = person.share.ShareImagePreviewDialogFragment
