package app.home.data.converters

/**
 * A playlist keeps its songs' ids as one string, "3,7,12".
 */
object IdListParser {

    /** The ids in the string, as a list that can be changed, or null for a playlist with none. */
    @JvmStatic
    fun parse(ids: String?): List<Int>? =
        ids?.split(",")?.filter { it.isNotBlank() }?.map { it.trim().toInt() }?.toMutableList()?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun join(ids: List<Int>): String = ids.joinToString(",")
}
