/*
 * Shows an 8×8 board of clickable labels with the player names and a four-item menu, and forwards
 * every user action to the AtorJogador it is given. The constructor builds the widgets, fills the
 * name-to-label map, attaches one click listener per square, and enables only Conectar, in that
 * order. Clicks and menu choices run on the Swing event thread and go straight to atorJogador. The
 * game side calls back through the public setters to change square icons, player labels and menu
 * state. The casas map is the shared link: square names like "casa34" are used both for clicks
 * going out and for icon updates coming in.
 */
package view;

import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import welbelor.AtorJogador;

/**
 * Top-level window for the board. Closing it ends the process, because of the close operation set
 * in initComponents.
 */
public class TabuleiroView extends javax.swing.JFrame{
    /**
     * Receiver of every user action from this window. It is set once in the constructor and never
     * null-checked, so a null argument fails only at the first click or menu choice.
     */
    AtorJogador atorJogador;
    /**
     * Maps each square name "casaRC" to its label, where R is the row (0 at the top) and C is the
     * column (0 at the left), both 0 to 7. It is filled by setMapCasas and read both by
     * setEvtClicCasa and by insereRemoveSimbolo.
     */
    Map<String, JLabel> casas = new HashMap<>();
    /*
     * Creates new form TabuleiroView
     */
    public TabuleiroView(AtorJogador j) {
        // Stored before anything else so the listeners attached below can reach it as soon as the
        // window is shown.
        atorJogador = j;
        // Must come first: it creates the 64 square labels. Before this call the casaRC fields are
        // null, so setMapCasas would store null values and setEvtClicCasa would then throw on
        // addMouseListener.
        initComponents();
        // Fills casas before listeners are attached. setEvtClicCasa walks the map's keys, so with
        // an empty map no square would react to clicks.
        setMapCasas();
        // Each square gets exactly one listener here. Calling this method again would add a second
        // listener per square, and every click would then reach atorJogador twice.
        setEvtClicCasa();
        // Starting menu state: only Conectar is enabled, and Iniciar, Reiniciar and Desconectar
        // stay disabled until the game side calls setOpcaoMenu again.
        setOpcaoMenu(true, false, false, false);
    }
    
    /**
     * Seta o menu de opções com habilitado ou desabilitado opções.
     * @param btnC Para habilitar ou não o botão Conectar.
     * @param btnI Para habilitar ou não o botão Iniciar.
     * @param btnR Para habilitar ou não o botão Reiniciar.
     * @param btnD Para habilitar ou não o botão Desconectar.
     */
     public void setOpcaoMenu(boolean btnC, boolean btnI, boolean btnR, boolean btnD){
        // The argument order is Conectar, Iniciar, Reiniciar, Desconectar, while the setEnabled
        // calls run in a different order. When changing a call site, go by the parameter names;
        // for example, (false, true, false, true) enables Iniciar and Desconectar.
        conectarMenuItem.setEnabled(btnC);
        desconectarMenuItem.setEnabled(btnD);
        iniciarMenuItem.setEnabled(btnI);
        reiniciarMenuItem.setEnabled(btnR);        
    }
     
    /**
     * Seta o nome dos jogadores nos seus devidos labels.
     * @param nome1
     * @param nome2 
     */
    public void setNomeJogadoresConectados(String nome1, String nome2){
        // Both names are shown in upper case with the default locale, so "ana" appears as "ANA". A
        // null name throws NullPointerException before any label changes, or after jogador1Label
        // changes if only nome2 is null.
        jogador1Label.setText(nome1.toUpperCase());
        jogador2Label.setText(nome2.toUpperCase());
    }
    
    /**
     * Remove um ícone de uma casa e insere um ícone nela.
     * @param nomeCasa
     * @param nomImg 
     */
    public void insereRemoveSimbolo(String nomeCasa, String nomImg){
        // The image is looked up on the classpath. A name starting with "/" resolves from the
        // classpath root, like the "/imagens/back.png" used at start-up. A name without it
        // resolves relative to the view package.
        ImageIcon img = new ImageIcon(getClass().getResource(nomImg));
        // The new icon replaces the old one, so one call both removes the previous symbol and
        // places the new one. nomeCasa must be one of the 64 keys from setMapCasas; any other
        // string gets null from the map and setIcon then throws NullPointerException.
        casas.get(nomeCasa).setIcon(img);
    }
    
    /**
     * Insere os JLabels em uma <chave, JLabel> MAP.
     */
    public void setMapCasas(){
        // Keys are built from the field names, so key "casaRC" always points to the label at row
        // R, column C of the grid laid out in initComponents. Rows 0 to 7 times columns 0 to 7
        // give 64 entries, each with a distinct key.
        casas.put("casa00", casa00);
        casas.put("casa01", casa01);
        casas.put("casa02", casa02);
        casas.put("casa03", casa03);
        casas.put("casa04", casa04);
        casas.put("casa05", casa05);
        casas.put("casa06", casa06);
        casas.put("casa07", casa07);
        casas.put("casa10", casa10);
        casas.put("casa11", casa11);
        casas.put("casa12", casa12);
        casas.put("casa13", casa13);
        casas.put("casa14", casa14);
        casas.put("casa15", casa15);
        casas.put("casa16", casa16);
        casas.put("casa17", casa17);
        casas.put("casa20", casa20);
        casas.put("casa21", casa21);
        casas.put("casa22", casa22);
        casas.put("casa23", casa23);
        casas.put("casa24", casa24);
        casas.put("casa25", casa25);
        casas.put("casa26", casa26);
        casas.put("casa27", casa27);
        casas.put("casa30", casa30);
        casas.put("casa31", casa31);
        casas.put("casa32", casa32);
        casas.put("casa33", casa33);
        casas.put("casa34", casa34);
        casas.put("casa35", casa35);
        casas.put("casa36", casa36);
        casas.put("casa37", casa37);
        casas.put("casa40", casa40);
        casas.put("casa41", casa41);
        casas.put("casa42", casa42);
        casas.put("casa43", casa43);
        casas.put("casa44", casa44);
        casas.put("casa45", casa45);
        casas.put("casa46", casa46);
        casas.put("casa47", casa47);
        casas.put("casa50", casa50);
        casas.put("casa51", casa51);
        casas.put("casa52", casa52);
        casas.put("casa53", casa53);
        casas.put("casa54", casa54);
        casas.put("casa55", casa55);
        casas.put("casa56", casa56);
        casas.put("casa57", casa57);
        casas.put("casa60", casa60);
        casas.put("casa61", casa61);
        casas.put("casa62", casa62);
        casas.put("casa63", casa63);
        casas.put("casa64", casa64);
        casas.put("casa65", casa65);
        casas.put("casa66", casa66);
        casas.put("casa67", casa67);
        casas.put("casa70", casa70);
        casas.put("casa71", casa71);
        casas.put("casa72", casa72);
        casas.put("casa73", casa73);
        casas.put("casa74", casa74);
        casas.put("casa75", casa75);
        casas.put("casa76", casa76);
        casas.put("casa77", casa77);
    }
        
    /**
     * Avisa via atorJogador que uma casa foi clicada.
     * @param nomeCasa qual casa foi clicada.
     */
    public void casaClicada(String nomeCasa) {
        // Passes the square's map key unchanged, for example "casa52" for row 5, column 2. The
        // view does no move validation of its own, so every click, even on an occupied square,
        // reaches atorJogador.lance.
        atorJogador.lance(nomeCasa);
    }
    
    /**
     * Torna a visão ouvinte das casas clicadas.
     */
    public void setEvtClicCasa() {
        // Copies the key set into a list before the loop. HashMap iteration order is unspecified,
        // but order does not matter here because each listener is bound only to its own key.
        List<String> chaves = new ArrayList<>(casas.keySet());
        // Each pass of the enhanced for loop declares a fresh, effectively final chave. That is
        // what lets the anonymous listener below capture it, so each label later reports its own
        // key and not the last one visited.
        for ( String chave : chaves ) {
            JLabel casa = casas.get(chave);
            // MouseAdapter leaves every other mouse callback empty, so only mouseClicked does
            // anything. Swing delivers mouseClicked when the press and release happen on the same
            // label without the pointer moving in between.
            casa.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    // Runs on the Swing event thread, so atorJogador.lance is called from there.
                    // Any long work inside it would freeze the window until it returns.
                    casaClicada(chave);
                }
            });
        }
    }  
    
    /**
     * Solicita ao atorJogador para conectar.
     */
    public void conectar(){
        // Reached from the Conectar menu item. This method does not change the menu state itself;
        // any re-enabling is left to the game side through setOpcaoMenu.
        atorJogador.conectar();
    }
    
    /**
     * Solicita ao atorJogador para iniciar uma partida.
     */
    public void iniciar(){
        // Reached from the Iniciar menu item. As with conectar, the menu stays as it is until the
        // game side calls setOpcaoMenu.
        atorJogador.iniciar();
    }
    
    /**
     * Insere no label "vindoLabel" o seu Nick.
     * @param meuNome 
     */
    public void setBemvindo(String meuNome){
        // Fills the empty label next to "Bem vindo," in upper case with the default locale;
        // limpaLabel(false) clears it again.
        vindoLabel.setText(meuNome.toUpperCase());
    }
    
    /**
     * Solicita o atorJogador que desconecte.
     */
    private void desconectar(){
        // Unlike the other menu actions, this method also resets the menu itself right after the
        // call returns, instead of leaving that to the game side.
        atorJogador.desconectar();
        // Same state the constructor sets, so after disconnecting only Conectar can be chosen.
        setOpcaoMenu(true, false, false, false);
    }
    
    /**
     * Limpa alguns labels da tela.
     * @param advSaiu 
     */
    public void limpaLabel(boolean advSaiu){
        // true keeps the welcome name and shows "Aguarde ..." for both players. false returns all
        // three labels to their start-up state: no welcome name, and "Jogador 1" and "Jogador 2",
        // matching initComponents.
        if(advSaiu){
            jogador1Label.setText("Aguarde ...");
            jogador2Label.setText("Aguarde ...");
        }else{
            // A null text makes the label display nothing, the same as its initial state, since
            // initComponents never sets text on vindoLabel.
            vindoLabel.setText(null);
            jogador1Label.setText("Jogador 1");
            jogador2Label.setText("Jogador 2");
        }
    }
    
    /**
     * Solicta atorJogador que inicie a partida novamente (reinicie).
     */
    private void reiniciar(){
        // Always passes false. This view has no path that calls reiniciar on atorJogador with
        // true.
        atorJogador.reiniciar(false);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        // Every widget is created before any of them is configured or laid out, because the layout
        // groups below refer to all of them at once.
        jogador1Label = new javax.swing.JLabel();
        jogador2Label = new javax.swing.JLabel();
        vsLabel = new javax.swing.JLabel();
        tabuleiroView = new javax.swing.JPanel();
        // The squares are created in two passes per row: columns 0 to 7 for row 0, then columns 2
        // to 7 before 0 and 1 for rows 1 to 7. Creation order has no effect on position; only the
        // layout groups below decide where each square sits.
        casa00 = new javax.swing.JLabel();
        casa01 = new javax.swing.JLabel();
        casa02 = new javax.swing.JLabel();
        casa03 = new javax.swing.JLabel();
        casa04 = new javax.swing.JLabel();
        casa05 = new javax.swing.JLabel();
        casa06 = new javax.swing.JLabel();
        casa07 = new javax.swing.JLabel();
        casa12 = new javax.swing.JLabel();
        casa13 = new javax.swing.JLabel();
        casa14 = new javax.swing.JLabel();
        casa15 = new javax.swing.JLabel();
        casa16 = new javax.swing.JLabel();
        casa17 = new javax.swing.JLabel();
        casa10 = new javax.swing.JLabel();
        casa11 = new javax.swing.JLabel();
        casa22 = new javax.swing.JLabel();
        casa23 = new javax.swing.JLabel();
        casa24 = new javax.swing.JLabel();
        casa25 = new javax.swing.JLabel();
        casa26 = new javax.swing.JLabel();
        casa27 = new javax.swing.JLabel();
        casa20 = new javax.swing.JLabel();
        casa21 = new javax.swing.JLabel();
        casa32 = new javax.swing.JLabel();
        casa33 = new javax.swing.JLabel();
        casa34 = new javax.swing.JLabel();
        casa35 = new javax.swing.JLabel();
        casa36 = new javax.swing.JLabel();
        casa37 = new javax.swing.JLabel();
        casa30 = new javax.swing.JLabel();
        casa31 = new javax.swing.JLabel();
        casa42 = new javax.swing.JLabel();
        casa43 = new javax.swing.JLabel();
        casa44 = new javax.swing.JLabel();
        casa45 = new javax.swing.JLabel();
        casa46 = new javax.swing.JLabel();
        casa47 = new javax.swing.JLabel();
        casa40 = new javax.swing.JLabel();
        casa41 = new javax.swing.JLabel();
        casa52 = new javax.swing.JLabel();
        casa53 = new javax.swing.JLabel();
        casa54 = new javax.swing.JLabel();
        casa55 = new javax.swing.JLabel();
        casa56 = new javax.swing.JLabel();
        casa57 = new javax.swing.JLabel();
        casa50 = new javax.swing.JLabel();
        casa51 = new javax.swing.JLabel();
        casa62 = new javax.swing.JLabel();
        casa63 = new javax.swing.JLabel();
        casa64 = new javax.swing.JLabel();
        casa65 = new javax.swing.JLabel();
        casa66 = new javax.swing.JLabel();
        casa67 = new javax.swing.JLabel();
        casa60 = new javax.swing.JLabel();
        casa61 = new javax.swing.JLabel();
        casa72 = new javax.swing.JLabel();
        casa73 = new javax.swing.JLabel();
        casa74 = new javax.swing.JLabel();
        casa75 = new javax.swing.JLabel();
        casa76 = new javax.swing.JLabel();
        casa77 = new javax.swing.JLabel();
        casa70 = new javax.swing.JLabel();
        casa71 = new javax.swing.JLabel();
        vindoLabel = new javax.swing.JLabel();
        bemLabel = new javax.swing.JLabel();
        // The menu bar holds a single menu, "Opções", whose four items are wired further down to
        // the private handlers at the end of the class.
        jMenuBar1 = new javax.swing.JMenuBar();
        opcoes = new javax.swing.JMenu();
        conectarMenuItem = new javax.swing.JMenuItem();
        iniciarMenuItem = new javax.swing.JMenuItem();
        reiniciarMenuItem = new javax.swing.JMenuItem();
        desconectarMenuItem = new javax.swing.JMenuItem();

        // Closing the frame exits the JVM through System.exit rather than just hiding or disposing
        // the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // The three top labels and the two welcome labels share one look: plain Tahoma 16,
        // centered text and a preferred size of 90×25. In the main layout, though, their widths
        // are overridden to 115 or 30.
        jogador1Label.setBackground(new java.awt.Color(255, 255, 255));
        jogador1Label.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jogador1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jogador1Label.setText("Jogador 1");
        jogador1Label.setPreferredSize(new java.awt.Dimension(90, 25));

        jogador2Label.setBackground(new java.awt.Color(255, 255, 255));
        jogador2Label.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jogador2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jogador2Label.setText("Jogador 2");
        jogador2Label.setPreferredSize(new java.awt.Dimension(90, 25));

        vsLabel.setBackground(new java.awt.Color(255, 255, 255));
        vsLabel.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        vsLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vsLabel.setText("VS");
        vsLabel.setPreferredSize(new java.awt.Dimension(90, 25));

        // A fixed preferred size of 600×600 takes priority over what the panel's own GroupLayout
        // would compute. It therefore sets the board's space in the window regardless of icon
        // sizes.
        tabuleiroView.setPreferredSize(new java.awt.Dimension(600, 600));

        // Every one of the 64 squares starts with this same image. insereRemoveSimbolo later swaps
        // it per square by name.
        casa00.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa01.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa02.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa03.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa04.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa05.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa06.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa07.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa22.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa23.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa24.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa25.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa26.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa27.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa32.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa33.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa34.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa35.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa36.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa37.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa30.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa31.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa42.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa43.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa44.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa45.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa46.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa47.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa40.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa41.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa52.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa53.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa54.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa55.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa56.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa57.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa50.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa51.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa62.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa63.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa64.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa65.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa66.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa67.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa60.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa61.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa72.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa73.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa74.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa75.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa76.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa77.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa70.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        casa71.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/back.png"))); // NOI18N

        // The board panel gets its own GroupLayout, so square positions are computed inside the
        // panel, independently of the window layout.
        javax.swing.GroupLayout tabuleiroViewLayout = new javax.swing.GroupLayout(tabuleiroView);
        tabuleiroView.setLayout(tabuleiroViewLayout);
        // Horizontal axis: each row lays out columns 0 to 6 as a left-to-right sequence, and the
        // rows are stacked in parallel, so equal-sized icons line up into columns. Column 7 of all
        // eight rows forms a separate parallel group placed after a related gap, to the right of
        // the widest row.
        tabuleiroViewLayout.setHorizontalGroup(
            tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabuleiroViewLayout.createSequentialGroup()
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa70)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa71)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa72)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa73)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa74)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa75)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa76))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa60)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa61)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa62)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa63)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa64)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa65)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa66))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa50)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa51)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa52)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa53)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa54)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa55)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa56))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa40)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa41)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa42)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa43)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa44)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa45)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa46))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa30)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa31)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa32)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa33)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa34)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa35)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa36))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa20)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa21)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa22)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa23)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa24)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa25)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa26))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa00)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa01)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa02)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa03)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa04)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa05)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa06))
                    .addGroup(tabuleiroViewLayout.createSequentialGroup()
                        .addComponent(casa10)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa11)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa12)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa13)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa14)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa15)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casa16)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa07)
                    .addComponent(casa17)
                    .addComponent(casa27)
                    .addComponent(casa37)
                    .addComponent(casa47)
                    .addComponent(casa57)
                    .addComponent(casa67)
                    .addComponent(casa77)))
        );
        // Vertical axis: eight parallel groups, one per row, placed top to bottom from row 0 to
        // row 7 with related gaps between them. The first digit of casaRC is therefore the row
        // counted from the top, and a fixed 1-pixel gap closes the sequence at the bottom.
        tabuleiroViewLayout.setVerticalGroup(
            tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabuleiroViewLayout.createSequentialGroup()
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa00)
                    .addComponent(casa01)
                    .addComponent(casa02)
                    .addComponent(casa03)
                    .addComponent(casa04)
                    .addComponent(casa05)
                    .addComponent(casa06)
                    .addComponent(casa07))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa10)
                    .addComponent(casa11)
                    .addComponent(casa12)
                    .addComponent(casa13)
                    .addComponent(casa14)
                    .addComponent(casa15)
                    .addComponent(casa16)
                    .addComponent(casa17))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa20)
                    .addComponent(casa21)
                    .addComponent(casa22)
                    .addComponent(casa23)
                    .addComponent(casa24)
                    .addComponent(casa25)
                    .addComponent(casa26)
                    .addComponent(casa27))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa30)
                    .addComponent(casa31)
                    .addComponent(casa32)
                    .addComponent(casa33)
                    .addComponent(casa34)
                    .addComponent(casa35)
                    .addComponent(casa36)
                    .addComponent(casa37))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa40)
                    .addComponent(casa41)
                    .addComponent(casa42)
                    .addComponent(casa43)
                    .addComponent(casa44)
                    .addComponent(casa45)
                    .addComponent(casa46)
                    .addComponent(casa47))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa50)
                    .addComponent(casa51)
                    .addComponent(casa52)
                    .addComponent(casa53)
                    .addComponent(casa54)
                    .addComponent(casa55)
                    .addComponent(casa56)
                    .addComponent(casa57))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa60)
                    .addComponent(casa61)
                    .addComponent(casa62)
                    .addComponent(casa63)
                    .addComponent(casa64)
                    .addComponent(casa65)
                    .addComponent(casa66)
                    .addComponent(casa67))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tabuleiroViewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(casa70)
                    .addComponent(casa71)
                    .addComponent(casa72)
                    .addComponent(casa73)
                    .addComponent(casa74)
                    .addComponent(casa75)
                    .addComponent(casa76)
                    .addComponent(casa77))
                .addGap(1, 1, 1))
        );

        // vindoLabel has no text at start; setBemvindo fills it after the player's name is known.
        vindoLabel.setBackground(new java.awt.Color(255, 255, 255));
        vindoLabel.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        vindoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vindoLabel.setPreferredSize(new java.awt.Dimension(90, 25));

        // Fixed caption shown to the left of vindoLabel.
        bemLabel.setBackground(new java.awt.Color(255, 255, 255));
        bemLabel.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        bemLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bemLabel.setText("Bem vindo,");
        bemLabel.setPreferredSize(new java.awt.Dimension(90, 25));

        // The four items below are added in this order, so the menu shows Conectar, Iniciar,
        // Reiniciar, Desconectar from top to bottom.
        opcoes.setText("Opções");

        conectarMenuItem.setText("Conectar");
        // Each menu item's listener only forwards to a private handler. That handler calls the
        // matching method of this class, which in turn calls atorJogador.
        conectarMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                conectarMenuItemActionPerformed(evt);
            }
        });
        // Adding an item to the menu does not change its enabled state; the constructor sets that
        // afterwards through setOpcaoMenu.
        opcoes.add(conectarMenuItem);

        iniciarMenuItem.setText("Iniciar");
        iniciarMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iniciarMenuItemActionPerformed(evt);
            }
        });
        opcoes.add(iniciarMenuItem);

        reiniciarMenuItem.setText("Reiniciar");
        reiniciarMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reiniciarMenuItemActionPerformed(evt);
            }
        });
        opcoes.add(reiniciarMenuItem);

        desconectarMenuItem.setText("Desconectar");
        desconectarMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desconectarMenuItemActionPerformed(evt);
            }
        });
        opcoes.add(desconectarMenuItem);

        // The single "Opções" menu becomes the only entry in the bar.
        jMenuBar1.add(opcoes);

        // Installing the bar before pack() lets its height count toward the frame size that pack()
        // computes.
        setJMenuBar(jMenuBar1);

        // The window content uses a second GroupLayout, holding three rows: welcome, player names
        // and board.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal axis, first row: 234 gap, jogador1Label 115 wide, 75 gap, vsLabel 30, 76 gap,
        // jogador2Label 115, or 645 before the flexible right gap. Second block, trailing-aligned:
        // a flexible gap of at least 152, the 600-wide board, then 148, about 900 in total. Third
        // block: bemLabel 115, a gap of 18, vindoLabel 115, then 345 on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(234, 234, 234)
                .addComponent(jogador1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(75, 75, 75)
                .addComponent(vsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(76, 76, 76)
                .addComponent(jogador2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(152, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(tabuleiroView, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(148, 148, 148))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(bemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(vindoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(345, 345, 345))))
        );
        // Vertical axis, top to bottom: the welcome labels side by side, a flexible gap of at
        // least 31, the three player labels aligned on their text baseline, a fixed gap of 33,
        // then the board at its preferred 600 height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(vindoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 31, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jogador1Label, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jogador2Label, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(33, 33, 33)
                .addComponent(tabuleiroView, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to the preferred sizes from the layouts above, so it must run after both
        // layouts and the menu bar are set. This method does not make the frame visible.
        pack();
    }// </editor-fold>                        

    /**
     * The four handlers below are attached as menu item listeners in initComponents. Each one
     * ignores the event object and calls the matching method.
     */
    private void iniciarMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                
        iniciar();
    }                                               

    /**
     * Calls conectar, which passes the request to atorJogador.
     */
    private void conectarMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        conectar();        
    }                                                

    /**
     * Goes through desconectar, the one menu action that also resets the menu here.
     */
    private void desconectarMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        desconectar();
    }                                                   

    /**
     * Goes through reiniciar, which always passes false.
     */
    private void reiniciarMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        reiniciar();
    }                                                 

    // Variables declaration
    private javax.swing.JLabel bemLabel;
    /**
     * The casaRC labels are created in initComponents, placed by the board layout at row R and
     * column C, and reached by name through the casas map.
     */
    private javax.swing.JLabel casa00;
    private javax.swing.JLabel casa01;
    private javax.swing.JLabel casa02;
    private javax.swing.JLabel casa03;
    private javax.swing.JLabel casa04;
    private javax.swing.JLabel casa05;
    private javax.swing.JLabel casa06;
    private javax.swing.JLabel casa07;
    private javax.swing.JLabel casa10;
    private javax.swing.JLabel casa11;
    private javax.swing.JLabel casa12;
    private javax.swing.JLabel casa13;
    private javax.swing.JLabel casa14;
    private javax.swing.JLabel casa15;
    private javax.swing.JLabel casa16;
    private javax.swing.JLabel casa17;
    private javax.swing.JLabel casa20;
    private javax.swing.JLabel casa21;
    private javax.swing.JLabel casa22;
    private javax.swing.JLabel casa23;
    private javax.swing.JLabel casa24;
    private javax.swing.JLabel casa25;
    private javax.swing.JLabel casa26;
    private javax.swing.JLabel casa27;
    private javax.swing.JLabel casa30;
    private javax.swing.JLabel casa31;
    private javax.swing.JLabel casa32;
    private javax.swing.JLabel casa33;
    private javax.swing.JLabel casa34;
    private javax.swing.JLabel casa35;
    private javax.swing.JLabel casa36;
    private javax.swing.JLabel casa37;
    private javax.swing.JLabel casa40;
    private javax.swing.JLabel casa41;
    private javax.swing.JLabel casa42;
    private javax.swing.JLabel casa43;
    private javax.swing.JLabel casa44;
    private javax.swing.JLabel casa45;
    private javax.swing.JLabel casa46;
    private javax.swing.JLabel casa47;
    private javax.swing.JLabel casa50;
    private javax.swing.JLabel casa51;
    private javax.swing.JLabel casa52;
    private javax.swing.JLabel casa53;
    private javax.swing.JLabel casa54;
    private javax.swing.JLabel casa55;
    private javax.swing.JLabel casa56;
    private javax.swing.JLabel casa57;
    private javax.swing.JLabel casa60;
    private javax.swing.JLabel casa61;
    private javax.swing.JLabel casa62;
    private javax.swing.JLabel casa63;
    private javax.swing.JLabel casa64;
    private javax.swing.JLabel casa65;
    private javax.swing.JLabel casa66;
    private javax.swing.JLabel casa67;
    private javax.swing.JLabel casa70;
    private javax.swing.JLabel casa71;
    private javax.swing.JLabel casa72;
    private javax.swing.JLabel casa73;
    private javax.swing.JLabel casa74;
    private javax.swing.JLabel casa75;
    private javax.swing.JLabel casa76;
    private javax.swing.JLabel casa77;
    /**
     * The four menu items are enabled and disabled only through setOpcaoMenu in this class.
     */
    private javax.swing.JMenuItem conectarMenuItem;
    private javax.swing.JMenuItem desconectarMenuItem;
    private javax.swing.JMenuItem iniciarMenuItem;
    private javax.swing.JMenuBar jMenuBar1;
    /**
     * jogador1Label and jogador2Label are written by setNomeJogadoresConectados and limpaLabel.
     */
    private javax.swing.JLabel jogador1Label;
    private javax.swing.JLabel jogador2Label;
    private javax.swing.JMenu opcoes;
    private javax.swing.JMenuItem reiniciarMenuItem;
    /**
     * The panel holding the 64 squares; its 600×600 preferred size is set in initComponents.
     */
    private javax.swing.JPanel tabuleiroView;
    /**
     * Text is set only by setBemvindo and cleared only by limpaLabel(false).
     */
    private javax.swing.JLabel vindoLabel;
    private javax.swing.JLabel vsLabel;
    // End of variables declaration

}
