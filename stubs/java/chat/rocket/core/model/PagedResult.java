// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.PagedResult, the one page of results.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model;

public final class PagedResult<T> {
    private final T result;
    private final long total;
    private final long offset;

    public PagedResult(T result, long total, long offset) {
        this.result = result;
        this.total = total;
        this.offset = offset;
    }

    public T getResult() {
        return result;
    }

    public long getTotal() {
        return total;
    }

    public long getOffset() {
        return offset;
    }
}
