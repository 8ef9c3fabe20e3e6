// Stands in for the Kaltura API client's UploadTokenService and the media server behind it (there is none here):
// chunks uploaded against a token are assembled in memory at their byte offsets.
package com.kaltura.client.services;

import com.kaltura.client.Client;
import com.kaltura.client.RequestElement;
import com.kaltura.client.types.APIException;
import com.kaltura.client.utils.response.base.Response;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UploadTokenService {
    /**
     * Uploads live in these static maps, which every builder shares and which are lost with the
     * process, whereas the Kaltura client sends each chunk to the media server, which stores it
     * against the token.
     */
    private static final Map<String, byte[]> sUploads = new HashMap<>();
    private static final Map<String, Boolean> sFinished = new HashMap<>();

    public static UploadUploadTokenBuilder upload(String uploadTokenId, File fileData, Boolean resume,
            Boolean finalChunk, Long resumeAt) {
        return new UploadUploadTokenBuilder(uploadTokenId, fileData, resume, finalChunk, resumeAt);
    }

    /** The uploaded bytes of a token, or null if nothing was uploaded against it. */
    public static synchronized byte[] getUploadedData(String uploadTokenId) {
        byte[] data = sUploads.get(uploadTokenId);
        return data == null ? null : data.clone();
    }

    /**
     * Like getUploadedData, this is a test hook with no counterpart among the Kaltura client's
     * UploadTokenService actions.
     */
    public static synchronized boolean isUploadFinished(String uploadTokenId) {
        return Boolean.TRUE.equals(sFinished.get(uploadTokenId));
    }

    public static class UploadUploadTokenBuilder {
        private final String uploadTokenId;
        private final File fileData;
        private final boolean resume;
        private final boolean finalChunk;
        private final long resumeAt;

        UploadUploadTokenBuilder(String uploadTokenId, File fileData, Boolean resume, Boolean finalChunk, Long resumeAt) {
            this.uploadTokenId = uploadTokenId;
            this.fileData = fileData;
            this.resume = Boolean.TRUE.equals(resume);
            this.finalChunk = Boolean.TRUE.equals(finalChunk);
            this.resumeAt = resumeAt == null ? -1 : resumeAt;
        }

        public RequestElement build(Client client) {
            final String ks = client == null ? null : client.getKs();
            return () -> {
                if (ks == null || ks.isEmpty()) {
                    return new Response(null, new APIException("Missing KS"));
                }
                if (uploadTokenId == null || uploadTokenId.isEmpty()) {
                    return new Response(null, new APIException("Missing upload token"));
                }
                final byte[] chunk;
                try {
                    chunk = Files.readAllBytes(fileData.toPath());
                } catch (IOException | RuntimeException e) {
                    return new Response(null, new APIException("Cannot read " + fileData));
                }
                return store(chunk);
            };
        }

        private Response store(byte[] chunk) {
            synchronized (UploadTokenService.class) {
                byte[] data = sUploads.get(uploadTokenId);
                if (!resume) {
                    data = new byte[0];
                    sFinished.remove(uploadTokenId);
                } else if (data == null) {
                    return new Response(null, new APIException("Upload token has no upload to resume"));
                } else if (Boolean.TRUE.equals(sFinished.get(uploadTokenId))) {
                    return new Response(null, new APIException("Upload already finished"));
                }
                final long offset = resume && resumeAt >= 0 ? resumeAt : data.length;
                if (offset + chunk.length > data.length) {
                    data = Arrays.copyOf(data, (int) (offset + chunk.length));
                }
                System.arraycopy(chunk, 0, data, (int) offset, chunk.length);
                sUploads.put(uploadTokenId, data);
                if (finalChunk) {
                    sFinished.put(uploadTokenId, true);
                }
                // On success the results are the token's total byte count as a Long, whereas the
                // Kaltura client returns the UploadToken object the server sends back.
                return new Response((long) data.length, null);
            }
        }
    }
}
