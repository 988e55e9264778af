package a.a.a.a.a;

/**
 * The type of params objects; a params object falls back to its parent params.
 */
public interface HttpParams {
}
