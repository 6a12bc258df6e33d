package app.report;

import app.ads2.LoadContext;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
public final class EventReportTask implements Runnable {

    public final EventReporter reporter;
    public final LoadContext context;

    public EventReportTask(EventReporter reporter, LoadContext context) {
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public void run() {
        reporter.reportLoad(context);
    }
}
