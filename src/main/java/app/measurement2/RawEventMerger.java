/*
 * Rewrites the stored raw events of one app after new event parameters arrive. When the bundle is
 * non-empty, it is saved first. Then rows of raw_events for the app are read in rowid order, at
 * most 1000 per page. Each row's blob is parsed and its parameters become a Bundle, which goes to
 * mergeDefaults with the new bundle and is trimmed to a configured limit. The row is then
 * re-serialized and updated in place, and onEventParamsUpdated is called for the app at the end.
 */
package app.measurement2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.measurement.internal.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RawEventMerger implements Runnable {
   /**
    * appId selects which rows are read and rewritten; eventParams is the new parameter set that is
    * saved first and handed to mergeDefaults for each event.
    */
   public final String appId;
   public final Bundle eventParams;
   public final MeasurementOwner owner;

   public RawEventMerger(MeasurementOwner owner, Bundle bundle, String str) {
      this.owner = owner;
      this.eventParams = bundle;
      this.appId = str;
   }

   @Override
   public final void run() {
      MeasurementOwner measurementOwner = this.owner;
      String str = this.appId;
      h_2 service = measurementOwner.service;
      Bundle bundle = this.eventParams;
      // With an empty bundle nothing is saved or rewritten, and control goes straight to
      // onEventParamsUpdated.
      if(!bundle.isEmpty()) {
         MeasurementDatabase defaultInstance = service.d;
         h_2.s(defaultInstance);
         defaultInstance.saveEventParams(bundle, str);
         MeasurementDatabase database = service.d;
         h_2.s(database);
         database.checkThread();
         database.checkInitialized();
         // -1 is below any rowid, so the first query starts at the app's first row; each later
         // page starts after the last rowid read.
         long lastRowId = -1L;

         // Pages through the stored raw events of the app, 1000 rows at a time, and rewrites them
         while(true) {
            long pageStart = lastRowId;
            ArrayList<EventRecord> records = new ArrayList<>();
            String[] selectionArgs = new String[]{str, String.valueOf(lastRowId)};
            Cursor cursor = null;

            try {
               // Example: with rows 3, 7 and 12, the first page reads all three and leaves
               // lastRowId at 12. The next query, for rowid > 12, finds nothing and ends the loop.
               cursor = database.getDatabase().query("raw_events", new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", selectionArgs, (String)null, (String)null, "rowid", "1000");

               // An empty page ends the paging here.
               if(!cursor.moveToFirst()) {
                  // The break still runs the finally block, so the cursor is closed.
                  break;
               }

               do {
                  long rowid = cursor.getLong(0);
                  // lastRowId advances before parsing, so a row whose blob fails to parse is
                  // skipped for good rather than read again on the next page.
                  lastRowId = rowid;
                  long metadataFingerprint = cursor.getLong(3);
                  boolean realtime = cursor.getLong(5) == 1L;
                  byte[] blob = cursor.getBlob(4);
                  d7_2.b_2 builder;

                  try {
                     builder = (e4.a_2) com.google.android.gms.measurement.internal.i_2.u(e4.L(), blob);
                  } catch (IOException e) {
                     database.getLogger().warn.logValues(LogSource.wrapAppId(str), "Data loss. Failed to merge raw event. appId", e);
                     // Inside a do-while, continue jumps to moveToNext, so the bad row gets no
                     // record and is left unchanged in the table.
                     continue;
                  }

                  String eventName = cursor.getString(1);
                  if(eventName == null) {
                     eventName = "";
                  }

                  builder.n();
                  e4.G((e4) builder.c, eventName);
                  long timestamp = cursor.getLong(2);
                  builder.n();
                  e4.I(timestamp, (e4) builder.c);
                  com.google.android.gms.internal.consent_sdk.k_2 serializer = database.getSerializer();
                  e4 event = (e4) builder.l();
                  Bundle params = new Bundle();
                  Iterator iterator = event.O().iterator();

                  // Each parameter goes into the Bundle under the first matching kind, in the
                  // order double, float, long, string, array. A parameter matching none is logged
                  // and dropped.
                  while(iterator.hasNext()) {
                     g4_2 param = (g4_2) iterator.next();
                     if(param.R()) {
                        params.putDouble(param.O(), param.y());
                        continue;
                     }

                     if(param.S()) {
                        params.putFloat(param.O(), param.F());
                        continue;
                     }

                     if(param.T()) {
                        params.putLong(param.O(), param.K());
                        continue;
                     }

                     if(param.V()) {
                        params.putString(param.O(), param.P());
                        continue;
                     }

                     if(!param.Q().isEmpty()) {
                        params.putParcelableArray(param.O(), com.google.android.gms.measurement.internal.i_2.R((l7_2) param.Q()));
                        continue;
                     }

                     serializer.zzj().warn.logValue(param, "Unexpected parameter type for parameter");
                  }

                  // The origin travels as the "_o" parameter and is moved out of the bundle
                  String origin = params.getString("_o");
                  params.remove("_o");
                  String parsedName = event.N();
                  if(origin == null) {
                     origin = "";
                  }

                  long eventTimestamp = event.K();
                  EventParcel parcel = new EventParcel(eventTimestamp, params, parsedName, origin);
                  // The incoming bundle is passed to mergeDefaults together with this event's
                  // params before trimParams applies the parameter limit.
                  database.getEventFactory().mergeDefaults(params, bundle);
                  EventFactory eventFactory = database.getEventFactory();
                  EventLimits limits = database.getConfig();
                  eventFactory.trimParams(parcel, limits.getBoundedInt(str, FlagRegistry.EVENT_PARAM_LIMIT, 25, 100));
                  long previousTimestamp = ((e4) builder.c).J();
                  records.add(new EventRecord(rowid, metadataFingerprint, realtime, previousTimestamp, parcel));
               } while(cursor.moveToNext());
            } catch (SQLiteException e) {
               // A query error ends the read phase early. Rows already collected are still
               // rewritten below, and paging resumes after the last rowid read.
               database.getLogger().warn.logValues(LogSource.wrapAppId(str), "Data loss. Error querying raw events. appId", e);
            } finally {
               if(cursor != null) {
                  cursor.close();
               }
            }

            int count = records.size();

            for(int i = 0; i < count; ++i) {
               EventRecord record = records.get(i);
               MeasurementComponent component = (MeasurementComponent) database.component;
               EventParcel parcel = record.event;
               long rowId = record.rowId;
               RawEvent rawEvent = new RawEvent(component, parcel.origin, str, parcel.name, parcel.timestamp, record.previousTimestamp, parcel.params);
               database.checkThread();
               database.checkInitialized();
               String eventAppId = rawEvent.appId;
               com.google.android.gms.common.internal.i_2.e(eventAppId);
               // The event is rebuilt as a RawEvent and serialized. The update rewrites every
               // column of the row and keeps the fingerprint and realtime flag as read.
               byte[] data = database.getSerializer().s(rawEvent).l();
               ContentValues values = new ContentValues();
               values.put("app_id", eventAppId);
               values.put("name", rawEvent.name);
               values.put("timestamp", Long.valueOf(rawEvent.timestamp));
               values.put("metadata_fingerprint", Long.valueOf(record.metadataFingerprint));
               values.put("data", data);
               values.put("realtime", Integer.valueOf(record.realtime ? 1 : 0));

               try {
                  long updatedRows = database.getDatabase().update("raw_events", values, "rowid = ?", new String[]{String.valueOf(rowId)});
                  // Anything other than exactly one changed row is logged and the loop moves on,
                  // so no failed update stops the paging.
                  if(updatedRows != 1L) {
                     database.getLogger().warn.logValues(LogSource.wrapAppId(eventAppId), "Failed to update raw event. appId, updatedRows", Long.valueOf(updatedRows));
                  }
               } catch (SQLiteException e) {
                  LogSource logger = database.getLogger();
                  LogValue tag = LogSource.wrapAppId(eventAppId);
                  logger.warn.logValues(tag, "Error updating raw event. appId", e);
               }

               // Rows arrive in ascending rowid, so this keeps the page's largest read
               // rowid, which is where the next page starts.
               if(rowId > lastRowId) {
                  lastRowId = rowId;
               }
            }

            // A page that read no row at all ends the paging.
            if(lastRowId == pageStart) {
               // This also covers a query that failed before its first row, which would otherwise
               // repeat the same query forever.
               break;
            }
         }
      }

      MeasurementDatabase lastInstance = service.d;
      h_2.s(lastInstance);
      lastInstance.onEventParamsUpdated(str);
   }
}
