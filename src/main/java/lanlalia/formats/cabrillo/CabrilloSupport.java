package lanlalia.formats.cabrillo;

public interface CabrilloSupport {
    
    /** 交信記録行 */
    String QSO = "QSO:";
    /** ログ開始行 (Cabrillo 2.0) */
    String HEADER2 = "START-OF-LOG: 2.0";
    /** ログ開始行 (Cabrillo 3.0) */
    String HEADER3 = "START-OF-LOG: 3.0";
    /** ログ終了行 */
    String FOOTER = "END-OF-LOG:";
}
