package app.breadcrumbs;

/**
 * Receives breadcrumb events from a BreadcrumbSource.
 */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
