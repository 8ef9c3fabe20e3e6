/*
 * Sends a job candidate's profile to the server as multipart form parts, either as a new post or
 * as an edit of an existing message. Each method trims the text fields, trims every interest and
 * encodes the list as one JSON string, and attaches the resume as a file part only when the resume
 * string is non-empty. The call is enqueued asynchronously and nothing is returned. The response
 * handler's outcome is forwarded to the optional Callback, and a null callback means the result is
 * dropped.
 */
package com.ixsaren.bulletin_board.network

import com.ixsaren.bulletin_board.models.special_info.JobCandidateSpecialInfo
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.JSONUtil

/**
 * Interface class to add job candidate info from candidate.
 */
object JobCandidate {
    /**
     * Only one of the two methods runs per request: the response map on success, or the server's
     * error message and type on failure.
     */
    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Creates a new candidate entry tied to the event and topic ids.
     */
    fun postJobCandidate(
            eventID: String,
            topicID: String,
            jobCandidateInfo: JobCandidateSpecialInfo,
            resume: String,
            callback: Callback?
    ) {
        // Each interest is trimmed separately before encoding, so [" Java ", "Kotlin "] is sent as
        // the JSON of ["Java", "Kotlin"].
        val interestList = mutableListOf<String>()
        jobCandidateInfo.candidateInterest.forEach {
            interestList.add(it.trim())
        }
        // Parts are passed by position, so this order must match the parameters of
        // postJobCandidate on the Retrofit interface. An empty resume passes null instead of a
        // file list, so no file part is sent.
        val callResults = RetrofitService.getInterface().postJobCandidate(
                RetrofitService.getPartParam(eventID),
                RetrofitService.getPartParam(topicID),
                RetrofitService.getPartParam(jobCandidateInfo.candidateFirstName.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateLastName.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateLoc.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateAff.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateEdu.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateBio.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidatePersonalWebsite.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateLinkedInProfile.trim()),
                RetrofitService.getPartParam(JSONUtil.stringFromObject(interestList)),
                if (resume.isNotEmpty()) listOf(RetrofitService.getFileParam("file", resume)) else null,
                RetrofitService.composePartMapParams()
        )
        // The handler decides between success and failure, and its overrides only relay that
        // result to the caller's callback.
        callResults.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Same flow as postJobCandidate, but it targets an existing message by messageID and can keep
     * the resume already stored.
     */
    fun editJobCandidate(
            eventID: String,
            messageID: String,
            jobCandidateInfo: JobCandidateSpecialInfo,
            resume: String,
            callback: Callback?
    ) {
        // Same trimming as in postJobCandidate, so edited interests are encoded the same way as
        // new ones.
        val interestList = mutableListOf<String>()
        jobCandidateInfo.candidateInterest.forEach {
            interestList.add(it.trim())
        }
        // With a new resume string, the file goes as a part and the three stored-resume fields are
        // null. With an empty resume, the stored filename, file id and resume value are each sent
        // only if non-empty. For example, an empty resume with only a file id set sends just that
        // id.
        val callResults = RetrofitService.getInterface().editJobCandidate(
                RetrofitService.getPartParam(eventID),
                RetrofitService.getPartParam(messageID),
                RetrofitService.getPartParam(jobCandidateInfo.candidateFirstName.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateLastName.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateLoc.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateAff.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateEdu.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateBio.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidatePersonalWebsite.trim()),
                RetrofitService.getPartParam(jobCandidateInfo.candidateLinkedInProfile.trim()),
                RetrofitService.getPartParam(JSONUtil.stringFromObject(interestList)),
                if (resume.isNotEmpty()) listOf(RetrofitService.getFileParam("file", resume)) else null,
                if (resume.isEmpty() && jobCandidateInfo.candidateResumeFilename.isNotEmpty())
                    RetrofitService.getPartParam(jobCandidateInfo.candidateResumeFilename) else null,
                if (resume.isEmpty() && jobCandidateInfo.candidateResumeFileId.isNotEmpty())
                    RetrofitService.getPartParam(jobCandidateInfo.candidateResumeFileId) else null,
                if (resume.isEmpty() && jobCandidateInfo.candidateResume.isNotEmpty())
                    RetrofitService.getPartParam(jobCandidateInfo.candidateResume) else null,
                RetrofitService.composePartMapParams()
        )
        callResults.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                callback?.onSuccess(response)
            }
        })
    }
}
