/*
 * Shows one message in a centered label, with 30-pixel margins on every side, until the dialog is
 * closed or hidden. The constructor builds the components first and then sets the text. It packs
 * again so the window fits that text, and centers the window on the parent. Closing the window
 * disposes it.
 */
package view;

/**
 * Janela que mostra um aviso, como o de reinicio enviado, até que seja escondida.
 */
public class JanelaDeAviso extends javax.swing.JDialog {

    /**
     * Creates new form JanelaDeAviso
     */
    public JanelaDeAviso(java.awt.Frame parent, boolean modal, String aviso) {
        super(parent, modal);
        initComponents();
        // The label gets its text only after initComponents has already packed the window around
        // an empty label.
        avisoLabel.setText(aviso);
        // Packing again is what sizes the dialog to the real message; without it the window would
        // keep the size worked out for an empty label.
        pack();
        // With a null parent, Swing centers the dialog on the screen instead.
        setLocationRelativeTo(parent);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        avisoLabel = new javax.swing.JLabel();

        // Closing releases the dialog instead of only hiding it, so each message needs a new
        // JanelaDeAviso.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        avisoLabel.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        avisoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(avisoLabel)
                .addGap(30, 30, 30))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(avisoLabel)
                .addGap(30, 30, 30))
        );

        pack();
    }// </editor-fold>

    // Variables declaration
    private javax.swing.JLabel avisoLabel;
    // End of variables declaration
}
