package app.detail;

/**
 * A one-method callback that takes an AnalysisReportFragment.
 */
public interface Consumer
{
	void accept(AnalysisReportFragment value);
}
