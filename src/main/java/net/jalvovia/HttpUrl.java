/*
 * Snapshot of a kind-0 HttpBuilder: host, resolved port and the formatted URL string are copied
 * out once at construction. Equality and hash code both come from that string alone, so two
 * instances with the same text are equal and hash alike.
 */
package net.jalvovia;

public final class HttpUrl {

   public final String url;
   public final String host;
   public final int port;

   public HttpUrl(HttpBuilder builder) {
      String scheme = (String)builder.data;
      this.host = (String)builder.extra;
      int port = builder.count;
      // Port -1 resolves to 80 for http and 443 for https; for other schemes it stays -1.
      if(port == -1) {
         if(scheme.equals("http")) {
            port = 80;
         }
         else if(scheme.equals("https")) {
            port = 443;
         }
         else {
            port = -1;
         }
      }
      else {
         port = builder.count;
      }

      this.port = port;
      this.url = builder.toString();
   }

   /**
    * Returns 0 to 15 for '0'-'9', 'a'-'f' and 'A'-'F', and -1 otherwise; 'c' gives 12.
    */
   public static int hexDigit(char c) {
      if(c >= '0' && c <= '9') {
         return c - '0';
      } else if(c >= 'a' && c <= 'f') {
         return c - 'a' + 10;
      } else {
         return c >= 'A' && c <= 'F'?c - 'A' + 10:-1;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if((other instanceof HttpUrl)) {
         equal = ((HttpUrl)other).url.equals(this.url);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return this.url;
   }
}
