package a.a.a.a.a;

/**
 * Supplies one shared root params object. It is built with no parent, because the no-argument
 * constructor of DefaultHttpParams asks this provider for its parent.
 */
public final class DefaultParamsProvider implements ParamsProvider {
    private HttpParams params;

    @Override
    public synchronized HttpParams getParams() {
        if (this.params == null) {
            this.params = new DefaultHttpParams(null);
        }
        return this.params;
    }
}
