/*
 * Callback receiving the current free and premium publication lists together.
 */
package app.archive

import com.ralsavia.paperlitcore.domain.Publication
import java.util.ArrayList

interface PublicationsListener {

    fun onPublicationsChanged(
        freePublications: ArrayList<Publication>,
        premiumPublications: ArrayList<Publication>
    )
}
