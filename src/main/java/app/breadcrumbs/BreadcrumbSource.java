package app.breadcrumbs;

/**
 * A source of breadcrumb events for crash reports; it hands each event to the registered handler.
 */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
