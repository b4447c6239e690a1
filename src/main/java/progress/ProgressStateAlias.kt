package progress

// The stream of progress updates (done / all) that the progress dialog follows.
typealias ProgressState = io.reactivex.rxjava3.core.Observable<app.ocr.ProgressInfo>
