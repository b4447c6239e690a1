package fileio

// A file to write in the cache stands in app.ralmetor.FileWriteRequest; this name is the same class.
typealias CacheFileRequest = app.ralmetor.FileWriteRequest
