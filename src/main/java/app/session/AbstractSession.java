/*
 * Abstract SessionApi base that adds no members of its own.
 */
package app.session;

import app.misc.SessionApi;

public abstract class AbstractSession implements SessionApi {
}
