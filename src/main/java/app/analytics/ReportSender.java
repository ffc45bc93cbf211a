package app.analytics;

/**
 * The report sender component; ComponentRegistry only builds it.
 */
public final class ReportSender {
}
