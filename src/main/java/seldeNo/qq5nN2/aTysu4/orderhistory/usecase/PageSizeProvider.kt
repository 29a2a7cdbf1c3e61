/*
 * Contract for turning a minimum and maximum page size into selectable sizes.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

interface PageSizeProvider {
    operator fun invoke(min: Int, max: Int): List<Int>
}
