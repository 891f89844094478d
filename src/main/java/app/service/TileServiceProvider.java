/*
 * Zero-argument function that resolves one of two objects from the Koin scope of a tile service:
 * index 0 gives a TileController, any other index a TileRepository.
 */
package app.service;

import com.quatanix.framework.service.QSTileService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import tile.TileController;
import tile.TileRepository;

import kotlin.jvm.internal.Lambda;

// Resolves the tile service's dependency selected by index
public final class TileServiceProvider extends Lambda<Object> implements Function0<Object> {
   public final int index;
   public final QSTileService service;

   public TileServiceProvider(QSTileService service, int index) {
      super(0);
      this.index = index;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            // Each call performs a fresh lookup; this class caches nothing.
            return com.bumptech.glide.d_2.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(TileController.class), null, null);
         default:
            return com.bumptech.glide.d_2.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(TileRepository.class), null, null);
      }
   }
}
