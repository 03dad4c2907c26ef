package exam.support;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * What a drawer toggle needs from the screen's action bar.
 */
public interface DrawerToggleDelegate extends ActionBarDrawerToggle.Delegate {
}
