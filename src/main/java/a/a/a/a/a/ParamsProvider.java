/*
 * Source of an HttpParams instance, used to obtain the default parameters.
 */
package a.a.a.a.a;

public interface ParamsProvider {
    HttpParams getParams();
}
