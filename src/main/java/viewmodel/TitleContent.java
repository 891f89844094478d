/*
 * An immutable pair of a title and its content, and the constructor rejects null for either one.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;


public final class TitleContent {

    public final String title;
    public final String content;

    public TitleContent(String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }
}
