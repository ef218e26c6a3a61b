package com.zalmenex.japa.utils

// Offline japa record holders. OfflineJapaModel carries the user token,
// device offset, platform and a list of ItemModel entries; its nested
// ItemModel carries one japa session's times, location, count, mantra and
// quit flag.
class Models {

    /**
     * Defaults are read on each construction; omitting UserToken while prefs.userToken is null
     * throws NullPointerException.
     */
    data class OfflineJapaModel(
        val UserToken: String = prefs.userToken!!,
        val DeviceOffset: String = deviceOffset.toString(),
        val Platform: String = "Android",
        var JsonInput: MutableList<OfflineJapaModel.ItemModel> = mutableListOf()
    ) {
        /**
         * Counts, coordinates and the flag are Strings too; unset fields stay empty, never null.
         */
        data class ItemModel(
            var StartTime: String = "",
            var EndTime: String = "",
            var JapaCount: String = "",
            var Latitude: String = "",
            var Longitude: String = "",
            var City: String = "",
            var State: String = "",
            var Country: String = "",
            var MantraId: String = "",
            var ForceQuitFlag: String = ""
        )

    }

}
