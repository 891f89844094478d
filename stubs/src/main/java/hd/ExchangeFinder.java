// Stands in for okhttp3.internal.connection.ExchangeFinder (renamed); only kept by the exchange.
package hd;

public final class ExchangeFinder {
}
