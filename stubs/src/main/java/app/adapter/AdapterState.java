// Stand-in for the library object that AdapterWrapper's InstanceSource role builds from its seven
// parts (a DI factory's product; the library class is not known).
package app.adapter;

import app.tagged.StyledAttributes;
import sources.SourceProvider;

public final class AdapterState {
    public final SourceProvider[] sources;
    public final AdapterPart[] parts;
    public final StyledAttributes attributes;

    public AdapterState(SourceProvider first, SourceProvider second, SourceProvider third,
            SourceProvider fourth, AdapterPart fifth, AdapterPart sixth, StyledAttributes seventh) {
        this.sources = new SourceProvider[] {first, second, third, fourth};
        this.parts = new AdapterPart[] {fifth, sixth};
        this.attributes = seventh;
    }
}
