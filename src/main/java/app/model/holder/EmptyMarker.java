/*
 * Fieldless type; an instance signals only by its class.
 */
package app.model.holder;

public class EmptyMarker {

}
