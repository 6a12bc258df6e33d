/*
 * Empty public class whose only content is the RetainedMarker annotation.
 */
package markers;

import app.retention.RetainedMarker;

@RetainedMarker
public class ModelMarker48 {
}
