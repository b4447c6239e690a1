package app.rx;

import reactive.BaseFlowable;

import util.DisplayUtil;

public abstract class UpstreamFlowable<T, R> extends BaseFlowable<R> {
    public final BaseFlowable<T> source;

    public UpstreamFlowable(BaseFlowable<T> source) {
        // A null source fails here, at construction, with "source is null".
        DisplayUtil.requireNonNull(source, "source is null");
        this.source = source;
    }
}
