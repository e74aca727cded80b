// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper that holds one Android or Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    /**
     * Returns null when nothing is held in this stub, while B4A's own getObject throws a
     * RuntimeException asking for the object to be initialized first; getObjectOrNull is the call
     * that gives null there.
     */
    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    @SuppressWarnings("unchecked")
    public void setObject(Object object) {
        this.object = (T) object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts object into wrapper and returns the wrapper. */
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
