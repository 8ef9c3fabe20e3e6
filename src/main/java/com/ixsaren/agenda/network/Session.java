/*
 * Fetches one agenda session's detail and the user's interactions with it, parses the reply on a
 * background thread, and hands both results to a callback on the activity's UI thread. The
 * "detail" map is parsed and stored through GetSessionsTask.processSession and
 * processTracksAndTags. The "interaction" map is stored through GetSessionsInteractionsTask and
 * also deserialized into the returned SessionInteractions. Each result is null when its key is
 * absent from the response.
 */
package com.ixsaren.agenda.network;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class Session {

    /**
     * onSuccess may receive either argument as null, or both, when the response lacks "detail" or
     * "interaction"; it is never given a reason for failure.
     */
    public interface Callback{
        void onSuccess(@Nullable com.ixsaren.agenda.models.sessions.Session session,
                       @Nullable SessionInteractions interactions);
        void onFailure();
    }

    public static void fetch(@NonNull Activity context,
                             @NonNull String eventID,
                             @NonNull String sessionID,
                             @Nullable String networkingSessionId,
                             @NonNull Callback callback) {
        RetrofitService.getInterface().getAgendaSessionDetail(eventID, sessionID,
                                                              networkingSessionId,
                                                              RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // Parsing and database writes run on a new thread so the response handler is not
                // held up, which is why the results must be posted back afterwards.
                Thread thread = new Thread(() -> {
                    com.ixsaren.agenda.models.sessions.Session session = null;
                    if (response.containsKey("detail")) {
                        Map<String, Object> detail = ParsingUtil.safeGetMap(response, "detail", new HashMap<>());
                        session = GetSessionsTask.processSession(detail, eventID);
                        GetSessionsTask.processTracksAndTags(detail, eventID);
                    }
                    SessionInteractions interactions = null;
                    if (response.containsKey("interaction")) {
                        Map<String, Object> interaction = ParsingUtil.safeGetMap(response, "interaction", new HashMap<>());
                        GetSessionsInteractionsTask.INSTANCE.processSessionInteractions(interaction, false);
                        interactions = new SessionInteractions();
                        interactions.deserialize(interaction);
                    }
                    // Copied into effectively final locals because the lambda below cannot capture
                    // the reassigned session and interactions variables.
                    com.ixsaren.agenda.models.sessions.Session finalSession = session;
                    SessionInteractions finalInteractions = interactions;
                    // The callback is run through the Activity's runOnUiThread, so success is
                    // always delivered on the UI thread.
                    context.runOnUiThread(() -> callback.onSuccess(finalSession, finalInteractions));
                });

                thread.start();
            }

            @Override
            public void onFailure() {
                // Called directly without runOnUiThread, unlike the success path, so it runs on
                // whichever thread the handler uses for failures.
                callback.onFailure();
            }
        });
    }
}
