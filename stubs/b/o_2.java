package b;

import androidx.activity.ComponentActivity;

/** androidx.activity's ComponentActivity under its shrunk name. */
public class o_2 extends ComponentActivity {
}
