/*
 * Sends the career-fair employer, job, resume and fair-file requests through RetrofitService,
 * enqueuing each call with an IxsarenApiResponseHandler whose onSuccess and onFailure are
 * forwarded to the caller's Callback. The details, view and like calls first write the employer
 * and its EmployerInteractions to Room on an IO coroutine. Only after that job ends do they notify
 * the callback on the main dispatcher, so a listener reading the database sees the new rows. Job
 * details are stored through EventUtil. Application, resume and fair-file answers that carry a
 * "profile" map refresh the stored profile before the callback. A null callback still lets the
 * request and any local writes run.
 */
package com.ixsaren.event.career_fair.network

import androidx.room.withTransaction
import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.models.EmployerInteractions
import com.ixsaren.event.career_fair.models.EmployerWithInteractions
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every method builds its call, enqueues it and returns at once, and
 * results arrive later through the handler.
 */
object EmployerTask {

    /**
     * Keeps a local copy of the employer: the whole response is deserialized into Employer under
     * eventID, and its "interaction" sub-map, or an empty map when absent, into
     * EmployerInteractions.
     */
    fun getEmployerDetails(eventID: String, employerID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getEmployerDetails(
            eventID, employerID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val employer = Employer()
                employer.deserializeResponse(eventID, response)

                val interactions = EmployerInteractions()
                interactions.deserialize(ParsingUtil.safeGetMap(response, "interaction", emptyMap()))
                // Set after deserialize so the interactions row is keyed by the requested
                // employerID, whatever the payload held.
                interactions.employerID = employerID

                // The two inserts run in one IO job but outside a transaction; insertOrReplace
                // swaps out any existing rows, so the server's counts replace the local ones.
                val job = CoroutineScope(Dispatchers.IO).launch {
                    // Insert the employer and its interactions
                    EmployerDatabase.getInstance().employerDAO().insertOrReplace(employer)
                    EmployerDatabase.getInstance().employerInteractionsDAO().insertOrReplace(interactions)
                }
                // Fires once the job ends, however it ends, and hops to Main so the callback may
                // touch the UI after both writes.
                job.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch{
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * The server response is not parsed here; the only local effect is the view count raised
     * inside the transaction below.
     */
    fun viewEmployer(eventID: String, employerID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().viewEmployer(
            eventID, employerID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val job = CoroutineScope(Dispatchers.IO).launch {
                    // increment view count
                    EmployerDatabase.getInstance().run { withTransaction {
                        // The local view count is read, incremented and written back in one
                        // transaction, so a row stored meanwhile (the details' answer) is not
                        // overwritten. A missing row starts from a fresh EmployerInteractions, so
                        // the first view stores a count of one on top of its defaults.
                        val interactions = employerInteractionsDAO().getInteraction(employerID)
                            ?: EmployerInteractions()
                        // A stored count of 4 becomes 5 and is written back under the same
                        // employerID.
                        interactions.viewCount += 1
                        // Needed when the fallback object was created, since it carries no
                        // employer ID yet.
                        interactions.employerID = employerID
                        employerInteractionsDAO().insertOrReplace(interactions)
                    } }
                }
                job.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch{
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Works on the caller's EmployerWithInteractions rather than a fresh database read, so the
     * counts written are those of the passed object.
     */
    fun likeEmployer(eventID: String, employerWithInteractions: EmployerWithInteractions, callback: Callback?) {
        val call = RetrofitService.getInterface().likeEmployer(
            eventID, employerWithInteractions.employer.id, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The object changes only after the server accepts the like, and the change is
                // made on the IO coroutine.
                val job = CoroutineScope(Dispatchers.IO).launch {
                    // increment like count
                    employerWithInteractions.employer.liked = true
                    // When interactions exist they are updated in place, so the caller's object
                    // also shows the new count, e.g. likeCount 2 becomes 3. A null one is replaced
                    // by a new object that stays detached from the caller's object.
                    val interactions = employerWithInteractions.interactions ?: EmployerInteractions()
                    interactions.employerID = employerWithInteractions.employer.id
                    interactions.likeCount += 1

                    // update database
                    EmployerDatabase.getInstance().run {
                        // Rewrites the employer row so liked = true persists alongside the
                        // interactions row; unlike viewEmployer these two writes are not wrapped
                        // in a transaction.
                        employerDAO().insertOrReplace(employerWithInteractions.employer)
                        employerInteractionsDAO().insertOrReplace(interactions)
                    }
                }
                job.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch{
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Pure pass-through: the response map goes to the callback unchanged and nothing is stored.
     */
    fun getEditCompanyLink(eventID: String, employerID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getEditCompanyLink(
            eventID, employerID, RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Pass-through like getEditCompanyLink; only the interface method applyJobOnDesktop differs.
     */
    fun getApplyDesktopLink(eventID: String, employerID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().applyJobOnDesktop(
            eventID, employerID, RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * The entrant's names and email travel as plain call arguments next to the common request
     * params; no local state changes.
     */
    fun enterPromo(eventID: String, employerID: String, firstName: String, lastName: String, email: String, callback: Callback?) {
        val call = RetrofitService.getInterface().enterEmployerPromo(
            eventID, employerID, firstName, lastName, email, RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * The response is stored through EventUtil under the event, employer and job IDs before the
     * callback runs, so the callback can read it back.
     */
    fun getJobDetails(eventID: String, employerID: String, jobID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getJobDetails(
            eventID, employerID, jobID, RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.setEmployerJobDetails(eventID, employerID, jobID, response)
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Builds a multipart request. Each text value is wrapped by getPartParam, and otherJobs and
     * answers are first turned into JSON strings. The flags become strings via
     * ParsingUtil.boolToString, and the three paths become file parts named "resume", "file_1" and
     * "file_2". The arguments are positional, so their order must match applyJob's parameter
     * order.
     */
    fun applyToJob(eventID: String, employerID: String, jobID: String, inputEmail: String,
                   phone: String, website: String, otherJobs: List<String>, answers: Map<String, Any>,
                   position: String, isMainFilePublic: Boolean, includeMainFile: Boolean,
                   mainFile: String, file1: String, file2: String, callback: Callback?) {
        val call = RetrofitService.getInterface().applyJob(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getPartParam(employerID),
            RetrofitService.getPartParam(jobID),
            RetrofitService.getPartParam(inputEmail),
            RetrofitService.getPartParam(phone),
            RetrofitService.getPartParam(website),
            RetrofitService.getPartParam(JSONUtil.stringFromObject(otherJobs)),
            RetrofitService.getPartParam(JSONUtil.stringFromObject(answers)),
            RetrofitService.getPartParam(position),
            RetrofitService.getPartParam(ParsingUtil.boolToString(isMainFilePublic)),
            RetrofitService.getPartParam(ParsingUtil.boolToString(includeMainFile)),
            RetrofitService.getFileParam("resume", mainFile),
            RetrofitService.getFileParam("file_1", file1),
            RetrofitService.getFileParam("file_2", file2),
            RetrofitService.composePartMapParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The profile is refreshed only when the key is present; otherwise the stored
                // profile is left as it was.
                if (response.containsKey("profile")) {
                    EventUtil.updateMyProfileMap(ParsingUtil.safeGetMap(response, "profile", emptyMap()))
                }
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Also backs updateResumeVisibility, which passes an empty resume path; errors here carry
     * serverErrorMap as well.
     */
    fun uploadResume(eventID: String, isPublic: Boolean, resume: String, callback: CallbackWithErrorMap?) {
        // isPublic is sent empty when no eventID is given
        var isPublicForApi = ""
        // For eventID "" the isPublic part stays ""; for a non-empty eventID it is
        // boolToString(isPublic).
        if (eventID.isNotEmpty()){
            isPublicForApi = ParsingUtil.boolToString(isPublic)
        }

        val call = RetrofitService.getInterface().uploadResume(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getPartParam(isPublicForApi),
            RetrofitService.getFileParam("resume", resume),
            RetrofitService.composePartMapParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("profile")) {
                    EventUtil.updateMyProfileMap(ParsingUtil.safeGetMap(response, "profile", emptyMap()))
                }
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                // The extra error map is why this path takes a CallbackWithErrorMap instead of a
                // Callback.
                callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }
        })
    }


    /**
     * Sends the same upload request with an empty resume path; with an empty eventID the isPublic
     * part goes empty too.
     */
    fun updateResumeVisibility(eventID: String, isPublic: Boolean, callback: CallbackWithErrorMap?) {
        uploadResume(eventID, isPublic, "", callback)
    }

    /**
     * Takes no event ID; the request holds only the common params, and a returned "profile" map
     * refreshes the stored profile.
     */
    fun removeResume(callback: Callback?) {
        val call = RetrofitService.getInterface().removeResume(
            RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("profile")) {
                    EventUtil.updateMyProfileMap(ParsingUtil.safeGetMap(response, "profile", emptyMap()))
                }
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun uploadFairFile(eventID: String, isPublic: Boolean, fairFile: String, callback: CallbackWithErrorMap?) {
        // Unlike uploadResume, the flag is always converted, even when eventID is empty.
        val isPublicForApi = ParsingUtil.boolToString(isPublic)

        // The file goes under the part name "fair_file" rather than "resume".
        val call = RetrofitService.getInterface().uploadFairFile(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getPartParam(isPublicForApi),
            RetrofitService.getFileParam("fair_file", fairFile),
            RetrofitService.composePartMapParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("profile")) {
                    EventUtil.updateMyProfileMap(ParsingUtil.safeGetMap(response, "profile", emptyMap()))
                }
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }
        })
    }

    /**
     * Reuses the fair-file upload with an empty file path, so only eventID and the flag vary.
     */
    fun updateFairFileVisibility(eventID: String, isPublic: Boolean, callback: CallbackWithErrorMap?) {
        uploadFairFile(eventID, isPublic, "", callback)
    }

    fun removeFairFile(eventID: String, callback: Callback?) {
        // Here eventID is a plain argument, not a multipart part as in the upload calls.
        val call = RetrofitService.getInterface().removeFairFile(
            eventID,
            RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("profile")) {
                    EventUtil.updateMyProfileMap(ParsingUtil.safeGetMap(response, "profile", emptyMap()))
                }
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    // Callback
    interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        /**
         * Both values come from the handler's serverErrorMsg and serverErrorType and may be null.
         */
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    // Callback with error map
    interface CallbackWithErrorMap {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        /**
         * Used by the resume and fair-file uploads, which also pass the handler's serverErrorMap,
         * possibly null.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }

}
