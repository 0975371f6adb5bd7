/*
 * Compares two contacts by belongLetter only, sorting ascending.
 */
package comparator;

import com.norvatro.appsign.org.bean.OrgSmsMemberBean;

import java.util.Comparator;

/**
 * Orders contacts by their index letter, "#" (no letter) last.
 */
public class LetterComparator implements Comparator<OrgSmsMemberBean> {

    @Override
    public int compare(OrgSmsMemberBean lhs, OrgSmsMemberBean rhs) {
        if ("#".equals(lhs.belongLetter) && !"#".equals(rhs.belongLetter)) {
            return 1;
        } else if (!"#".equals(lhs.belongLetter) && "#".equals(rhs.belongLetter)) {
            return -1;
        }
        // If both letters are "#", or neither is, the letters are compared ignoring case, so "a"
        // and "A" count as equal.
        return lhs.belongLetter.compareToIgnoreCase(rhs.belongLetter);
    }
}
