package app.calendar2

import ui.datepicker.NotificationModel

/**
 * Breaks ties in primary by ascending detail.rank. Example: wrapping ByDateComparator, two
 * same-date items ranked 3 and 1 sort rank 1 first.
 */
class ThenByComparator(
    private val primary: Comparator<NotificationModel>
) : Comparator<NotificationModel> {
    override fun compare(o1: NotificationModel, o2: NotificationModel): Int {
        val primaryResult = primary.compare(o1, o2) // İlk sıralama işlemini uygula

        // Eğer birinci kriterde eşitlik varsa ikinci sıralama uygulanır
        return if (primaryResult == 0) {
            compareValues(o1.detail.rank, o2.detail.rank) // İkinci kritere göre sıralama
        } else {
            primaryResult // Birinci kriterde bir fark varsa sonucu döndür
        }
    }
}
