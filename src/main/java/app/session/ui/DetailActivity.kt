package app.session.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

/** Shows the texts it is started with (a title and its description, or an address), one under another. */
class DetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val texts = intent.extras?.let { extras -> extras.keySet().mapNotNull { extras.getString(it) } }.orEmpty()
        setContent { Column { texts.forEach { Text(it) } } }
    }
}
