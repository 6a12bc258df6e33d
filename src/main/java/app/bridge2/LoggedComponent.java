package app.bridge2;

/*
 * A component of the ad SDK glue whose simple name tags its log lines (LogTagHolderL1). Ads load
 * nothing in this build, so nothing makes one; it has no members of its own.
 */
public class LoggedComponent {
}
