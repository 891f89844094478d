/*
 * Holds one user's connection counts and expiry, and renders them either into a message template
 * or as a JSON object. Both paths format the three integer fields with "%02d" in Locale.ENGLISH,
 * so 5 becomes "05" while 123 stays "123". The username and date pass through unchanged. equals,
 * hashCode and toString all cover the same five fields in the same order.
 */
package model;

import androidx.datastore.preferences.protobuf.SharedHelpers;

import kotlin.collections.MapsKt;


import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

import labels.LabelKeyBuilder;

import kotlin.Pair;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class CheckUserModel {
    public final String username;
    public final int countConnection;
    public final int limitConnection;
    public final String expirationDate;
    public final int expirationDays;

    public CheckUserModel(String username, int countConnection, int limitConnection, String expirationDate, int expirationDays) {
        this.username = username;
        this.countConnection = countConnection;
        this.limitConnection = limitConnection;
        this.expirationDate = expirationDate;
        this.expirationDays = expirationDays;
    }

    // Replaces every {placeholder} in the message with the matching user value.
    public final String formatMessage(String message) {
        // A null template fails here, before any formatting, so callers must pass a template, even
        // an empty one.
        Intrinsics.checkNotNullParameter(message, "message");

        // "%02d" only pads to a minimum width of two, so 7 gives "07", 42 gives "42" and 150 gives
        // "150". Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        String fmtA = "%02d";
        Locale locale = Locale.ENGLISH;

        // The map is rebuilt on every call. Its keys include the braces, so only exact tokens such
        // as "{username}" are matched and any other text is left as it is.
        Set entrySet = MapsKt.mapOf(new Pair[]{
            new Pair("{username}", this.username),
            new Pair("{count_connections}", String.format(locale, fmtA, Arrays.copyOf(new Object[]{Integer.valueOf(this.countConnection)}, 1))),
            new Pair("{limit_connections}", String.format(locale, fmtA, Arrays.copyOf(new Object[]{Integer.valueOf(this.limitConnection)}, 1))),
            new Pair("{expiration_date}", this.expirationDate),
            new Pair("{expiration_days}", String.format(locale, fmtA, Arrays.copyOf(new Object[]{Integer.valueOf(this.expirationDays)}, 1)))
        }).entrySet();

        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each pass replaces every occurrence of one token and matches case exactly, so
            // "{Username}" is untouched. For example, "Hi {username},
            // {count_connections}/{limit_connections}" with alice, 3 and 10 becomes "Hi alice,
            // 03/10".
            message = StringsKt.replace((String) message, (String) entry.getKey(), (String) entry.getValue(), false);
        }

 return message; }

    public final String toJson() {
        String fmt = "%02d";
        // The keys go into a HashMap, so their order in the JSON output is not fixed.
        Map map = new HashMap<>();
        map.put("username", this.username);
        Locale locale = Locale.ENGLISH;
        // The counts are stored as padded strings, giving "count_connections":"03" rather than a
        // JSON number.
        map.put("count_connections", String.format(locale, fmt, Arrays.copyOf(new Object[]{Integer.valueOf(this.countConnection)}, 1)));
        map.put("limit_connections", String.format(locale, fmt, Arrays.copyOf(new Object[]{Integer.valueOf(this.limitConnection)}, 1)));
        map.put("expiration_date", this.expirationDate);
        map.put("expiration_days", String.format(locale, fmt, Arrays.copyOf(new Object[]{Integer.valueOf(this.expirationDays)}, 1)));
        String json = new JSONObject(map).toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        return json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof CheckUserModel)) {
            return false;
        }
        CheckUserModel checkUserModel = (CheckUserModel) other;
        // areEqual compares the two values and tolerates null on either side.
        if (!Intrinsics.areEqual(this.username, checkUserModel.username)) {
            return false;
        }
        if (this.countConnection != checkUserModel.countConnection) {
            return false;
        }
        if (this.limitConnection != checkUserModel.limitConnection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, checkUserModel.expirationDate)) {
            return false;
        }
        if (this.expirationDays != checkUserModel.expirationDays) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // username has its hashCode called directly, so this method needs a non-null username,
        // whereas equals does not.
        int hashCode = this.username.hashCode() * 31;
        // The fields are combined in the same order that equals compares them, with 31 passed to
        // each helper. Objects that are equal therefore feed identical inputs to the helpers.
        int hashCode2 = LabelKeyBuilder.mixHash(this.countConnection, hashCode, 31);
        int hashCode3 = SharedHelpers.mixStringHash(LabelKeyBuilder.mixHash(this.limitConnection, hashCode2, 31), this.expirationDate, 31);
        return Integer.hashCode(this.expirationDays) + hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CheckUserModel(username=");
        sb2.append(this.username);
        sb2.append(", countConnection=");
        sb2.append(this.countConnection);
        sb2.append(", limitConnection=");
        sb2.append(this.limitConnection);
        sb2.append(", expirationDate=");
        sb2.append(this.expirationDate);
        sb2.append(", expirationDays=");
        return SharedHelpers.appendLast(sb2, this.expirationDays, ")");
    }
}
