/*
 * Holds one row of the booth list. The constructor used sets the type to header, category or task
 * and fills only that kind's fields, so the other fields keep their empty, zero or false defaults.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.view_models.PerfectYourBoothViewModel

/**
 * Item for booth adapter
 */
class PerfectYourBoothAdapterItem {
    enum class Type(val value: Int) {
        HEADER(0),
            CATEGORY(1),
            TASK(2);

            companion object {
                /**
                 * Unknown integers map to TASK, so fromValue(5), for example, yields TASK.
                 */
                fun fromValue(value: Int): Type {
                    return when (value) {
                        0 -> HEADER
                        1 -> CATEGORY
                        2 -> TASK
                        else -> TASK
                    }
                }
            }
        }


    /**
     * Defaults to TASK, which is also the type a blank item from the no-argument constructor
     * keeps.
     */
    var type:        Type       = Type.TASK
    var taskType:    PerfectYourBoothViewModel.TaskType = PerfectYourBoothViewModel.TaskType.Logo

    // Header
    var logo:          String = ""
    var companyName:   String = ""
    /**
     * The adapter looks up this string resource id for category rows; taskNameResID plays the same
     * role for task rows.
     */
    var titleResID:    Int = 0      // Category
    var taskNameResID: Int = 0
    var isCompleted:   Boolean = false
    var proficiency:   Int     = 0  // header

    constructor() {}

    // Header
    constructor(logo: String, companyName: String, proficiency: Int) {
        this.type = Type.HEADER
        this.logo = logo
        this.companyName = companyName
        this.proficiency = proficiency
    }

    // Category
    constructor(titleResID: Int) {
        this.type = Type.CATEGORY
        this.titleResID = titleResID
    }

    // Booth task
    constructor(taskType: PerfectYourBoothViewModel.TaskType, taskNameResID: Int, isCompleted: Boolean) {
        this.type = Type.TASK
        this.taskType = taskType
        this.taskNameResID = taskNameResID
        this.isCompleted = isCompleted
    }
}
