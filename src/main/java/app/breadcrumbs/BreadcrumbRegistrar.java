/*
 * Breadcrumb source that never keeps the handler it is given; registration only passes a failure
 * message to d_2.a.b.
 */
package app.breadcrumbs;

import com.google.firebase.crashlytics.internal.d_2;

public class BreadcrumbRegistrar implements BreadcrumbSource {
  @Override
  public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    d_2.a.b("Could not register handler for breadcrumbs events.", null);
  }
}
