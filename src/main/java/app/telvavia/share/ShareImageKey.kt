package app.telvavia.share

// The key of a share image: the share sheet hands the keyed image source's key to the preview.
typealias ShareImageKey = TelvaViaForShareImageKey
