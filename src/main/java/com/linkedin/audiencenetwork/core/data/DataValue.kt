package com.linkedin.audiencenetwork.core.data

import com.linkedin.audiencenetwork.core.Timestamp

/**
 * Attribute value with corresponding timestamp.
 */
sealed class DataValue : DataModel {
    /** Boolean attribute value.  */
    data class BooleanValue(val value: Boolean?, val timestamp: Timestamp) : DataValue() {
        // Equality and hash code consider only the value, not the timestamp.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact class comparison means an instance never equals another DataValue subtype,
            // even one holding an equal value.
            if (other == null || BooleanValue::class.java != other.javaClass) return false
            other as BooleanValue
            return value == other.value
        }

        /**
         * A null value hashes to 0, matching equals, where two null values are equal.
         */
        override fun hashCode(): Int = value?.hashCode() ?: 0
    }

    /** Int attribute value.  */
    data class IntValue(val value: Int?, val timestamp: Timestamp) : DataValue() {
        // Equality and hash code consider only the value, not the timestamp.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || IntValue::class.java != other.javaClass) return false
            other as IntValue
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0
    }

    /** Float attribute value.  */
    data class FloatValue(val value: Float?, val timestamp: Timestamp) : DataValue() {
        // Equality and hash code consider only the value, not the timestamp.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || FloatValue::class.java != other.javaClass) return false
            other as FloatValue
            // Both sides are statically Float?, so a non-null comparison follows IEEE 754: NaN
            // never equals itself, and 0.0f equals -0.0f.
            return value == other.value
        }

        override fun hashCode(): Int = value?.let { if (it == 0.0f) 0 else it.hashCode() } ?: 0
    }

    /** Long attribute value.  */
    data class LongValue(val value: Long?, val timestamp: Timestamp) : DataValue() {
        // Equality and hash code consider only the value, not the timestamp.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || LongValue::class.java != other.javaClass) return false
            other as LongValue
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0
    }

    /** Double attribute value.  */
    data class DoubleValue(val value: Double?, val timestamp: Timestamp) : DataValue() {
        // Equality and hash code consider only the value, not the timestamp.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DoubleValue::class.java != other.javaClass) return false
            other as DoubleValue
            // Both sides are statically Double?, so a non-null comparison follows IEEE 754: NaN
            // never equals itself, and 0.0 equals -0.0.
            return value == other.value
        }

        override fun hashCode(): Int = value?.let { if (it == 0.0) 0 else it.hashCode() } ?: 0
    }

    /** String attribute value.  */
    data class StringValue(val value: String?, val timestamp: Timestamp) : DataValue() {
        // Equality and hash code consider only the value, not the timestamp.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || StringValue::class.java != other.javaClass) return false
            other as StringValue
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0
    }

    /**
     * List of timestamped attribute values.
     */
    sealed class ListDataValue<T : DataValue> : DataValue() {
        /** The element with the newest timestamp, or null if the list is null or empty.  */
        abstract val latest: T?
    }

    /** Boolean List attribute value.  */
    data class ListBooleanValue(val value: List<BooleanValue>?) :
        ListDataValue<BooleanValue>() {
        /**
         * On equal timestamps, maxByOrNull keeps the first such element. For timestamps 100, 300,
         * 300 it returns the element at index 1.
         */
        override val latest: BooleanValue?
            get() = value?.maxByOrNull { it.timestamp.timestampInMillis }

        // Lists are equal when both are non-null, of the same size and hold the same set of values.
        override fun equals(other: Any?): Boolean {
            // There is no identity shortcut, so a list with a null value is not equal even to
            // itself.
            if (other == null || ListBooleanValue::class.java != other.javaClass) return false
            other as ListBooleanValue
            // A null list on either side makes the lists unequal, even when both are null.
            val otherList = other.value ?: return false
            val list = value ?: return false
            // Duplicates count toward the size but not toward the set comparison. For example,
            // values [a, a, b] and [a, b, b] have size 3 and the set {a, b}, so they compare
            // equal.
            if (list.size != otherList.size) return false
            for (i in list.indices) {
                if (otherList[i].javaClass != list[i].javaClass) return false
            }
            // Element equality ignores timestamps and set comparison ignores order. So [true@1,
            // false@2] equals [false@5, true@9].
            return list.toSet() == otherList.toSet()
        }

        /**
         * Each element's hash covers only its value, so timestamps never affect this hash.
         */
        override fun hashCode(): Int = value?.toSet()?.hashCode() ?: 0
    }

    /** Integer List attribute value.  */
    data class ListIntValue(val value: List<IntValue>?) :
        ListDataValue<IntValue>() {
        override val latest: IntValue?
            get() = value?.maxByOrNull { it.timestamp.timestampInMillis }

        // Lists are equal when both are non-null, of the same size and hold the same set of values.
        override fun equals(other: Any?): Boolean {
            if (other == null || ListIntValue::class.java != other.javaClass) return false
            other as ListIntValue
            // A null list on either side makes the lists unequal, even when both are null.
            val otherList = other.value ?: return false
            val list = value ?: return false
            if (list.size != otherList.size) return false
            for (i in list.indices) {
                if (otherList[i].javaClass != list[i].javaClass) return false
            }
            return list.toSet() == otherList.toSet()
        }

        override fun hashCode(): Int = value?.toSet()?.hashCode() ?: 0
    }

    /** Float List attribute value.  */
    data class ListFloatValue(val value: List<FloatValue>?) :
        ListDataValue<FloatValue>() {
        override val latest: FloatValue?
            get() = value?.maxByOrNull { it.timestamp.timestampInMillis }

        // Lists are equal when both are non-null, of the same size and hold the same set of values.
        override fun equals(other: Any?): Boolean {
            if (other == null || ListFloatValue::class.java != other.javaClass) return false
            other as ListFloatValue
            // A null list on either side makes the lists unequal, even when both are null.
            val otherList = other.value ?: return false
            val list = value ?: return false
            if (list.size != otherList.size) return false
            for (i in list.indices) {
                if (otherList[i].javaClass != list[i].javaClass) return false
            }
            return list.toSet() == otherList.toSet()
        }

        override fun hashCode(): Int = value?.toSet()?.hashCode() ?: 0
    }

    /** Long List attribute value.  */
    data class ListLongValue(val value: List<LongValue>?) :
        ListDataValue<LongValue>() {
        override val latest: LongValue?
            get() = value?.maxByOrNull { it.timestamp.timestampInMillis }

        // Lists are equal when both are non-null, of the same size and hold the same set of values.
        override fun equals(other: Any?): Boolean {
            if (other == null || ListLongValue::class.java != other.javaClass) return false
            other as ListLongValue
            // A null list on either side makes the lists unequal, even when both are null.
            val otherList = other.value ?: return false
            val list = value ?: return false
            if (list.size != otherList.size) return false
            for (i in list.indices) {
                if (otherList[i].javaClass != list[i].javaClass) return false
            }
            return list.toSet() == otherList.toSet()
        }

        override fun hashCode(): Int = value?.toSet()?.hashCode() ?: 0
    }

    /** Double List attribute value.  */
    data class ListDoubleValue(val value: List<DoubleValue>?) :
        ListDataValue<DoubleValue>() {
        override val latest: DoubleValue?
            get() = value?.maxByOrNull { it.timestamp.timestampInMillis }

        // Lists are equal when both are non-null, of the same size and hold the same set of values.
        override fun equals(other: Any?): Boolean {
            if (other == null || ListDoubleValue::class.java != other.javaClass) return false
            other as ListDoubleValue
            // A null list on either side makes the lists unequal, even when both are null.
            val otherList = other.value ?: return false
            val list = value ?: return false
            if (list.size != otherList.size) return false
            for (i in list.indices) {
                if (otherList[i].javaClass != list[i].javaClass) return false
            }
            return list.toSet() == otherList.toSet()
        }

        override fun hashCode(): Int = value?.toSet()?.hashCode() ?: 0
    }

    /** String List attribute value.  */
    data class ListStringValue(val value: List<StringValue>?) :
        ListDataValue<StringValue>() {
        override val latest: StringValue?
            get() = value?.maxByOrNull { it.timestamp.timestampInMillis }

        // Lists are equal when both are non-null, of the same size and hold the same set of values.
        override fun equals(other: Any?): Boolean {
            if (other == null || ListStringValue::class.java != other.javaClass) return false
            other as ListStringValue
            // A null list on either side makes the lists unequal, even when both are null.
            val otherList = other.value ?: return false
            val list = value ?: return false
            if (list.size != otherList.size) return false
            for (i in list.indices) {
                if (otherList[i].javaClass != list[i].javaClass) return false
            }
            return list.toSet() == otherList.toSet()
        }

        override fun hashCode(): Int = value?.toSet()?.hashCode() ?: 0
    }
}
