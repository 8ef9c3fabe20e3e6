/*
 * Lets a host ask any meeting-details fragment to set the activity result.
 */
package com.ixsaren.meeting_scheduler;

interface MeetingRequestDetailsFragmentInterface {
    public void setResult();
}
