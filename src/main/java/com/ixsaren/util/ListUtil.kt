package com.ixsaren.util

/**
 * A simple list util.
 */
object ListUtil {

    /**
     * Splits a list into sublists of the given size
     *
     * ex: a list with {0,1,2,3,4,5,6,7} and a partition size of 3:
     *      partition 1: {0,1,2}
     *      partition 2: {3,4,5}
     *      partition 3: {6,7}
     *
     * @param fullList original list that contains all the items
     * @param partitionSize number of items that each sublist will contain
     * @return the list of sublists, empty if partitionSize is less than 1
     */
    fun <T> partitionList(fullList: List<T>, partitionSize: Int): List<List<T>> {
        val partitionList: MutableList<List<T>> = mutableListOf<List<T>>()

        // partitionSize cannot be less than 1
        if (partitionSize < 1) {
            return partitionList
        }

        var start = 0
        var end = partitionSize

        // An empty fullList yields an empty result without entering the loop.
        while (start < fullList.size) {
            // Clamping keeps the last slice in range: size 8, partitionSize 3 gives ends 3, 6,
            // then 9 clamped to 8.
            if (end > fullList.size) {
                end = fullList.size
            }
            // toList copies the slice, so later changes to fullList cannot alter the returned
            // sublists; a bare subList view would track the source list.
            partitionList.add(fullList.subList(start, end).toList())

            start = end
            end += partitionSize
        }

        return partitionList
    }

    /**
     * Convert a list into a map using the specified key.
     *
     * @param listOfMaps list of maps to be converted into a map
     * @param key key used to index the object maps
     * @return a map indexed by the specified key
     */
    fun listToMap(listOfMaps: List<Map<String, Any>>, key: String): LinkedHashMap<String, Any> {
        // LinkedHashMap keeps keys in the order of listOfMaps.
        val map = LinkedHashMap<String, Any>()
        listOfMaps.forEach {
            // the value of this particular key will become the key in the map
            map[ParsingUtil.safeGetStr(it, key, "")] = it
        }

        return map
    }
}
